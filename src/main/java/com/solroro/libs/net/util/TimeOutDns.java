package com.solroro.libs.net.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

/**
 * A Dns that bounds each system lookup by the timeout given to the constructor.
 */
public class TimeOutDns implements Dns {

    private long timeout;
    private TimeUnit unit;
    public TimeOutDns(long timeout, TimeUnit unit){
        this.timeout = timeout;
        this.unit = unit;
    }
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try{
            // Resolution errors inside the task reach the fallback below, along with a timeout or
            // an interruption.
            FutureTask<List<InetAddress>> task = new FutureTask<>(() -> Arrays.asList(InetAddress.getAllByName(hostname)));
            // Each lookup starts a new thread. A timed-out task is not cancelled and goes on
            // resolving in the background.
            new Thread(task).start();
            return task.get(timeout, unit);
        }catch (Exception e){
            try{
                e.printStackTrace();
                // The fallback is the unbounded system lookup. If that fails too, its error is
                // thrown to the caller.
                return Dns.SYSTEM.lookup(hostname);
            }catch (Exception e1){
                e1.printStackTrace();
                throw e1;
            }
        }
    }

}
