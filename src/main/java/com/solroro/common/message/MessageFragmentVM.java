/*
 * Serves the message list from the local GreenDAO MessageInfo table: getMessage queries off the
 * main thread and publishes through msgs, while the delete methods run directly on the caller's
 * thread.
 */
package com.solroro.common.message;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solroro.core.base.BaseViewModel;
import com.solroro.db.bean.MessageInfo;
import com.solroro.db.dao.MessageInfoDao;
import com.solroro.db.manager.GreenDaoManager;

import java.util.ArrayList;
import java.util.List;

public class MessageFragmentVM extends BaseViewModel {

    public MutableLiveData<List<MessageInfo>> msgs = new MutableLiveData<>();
    MessageInfoDao msgDao = (MessageInfoDao) GreenDaoManager.getInstance().getDao(MessageInfoDao.class);

    public MessageFragmentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns all rows up to the end of the requested page, newest PublishDate first: pageIndex 2
     * with pageSize 20 gives a limit of (2+1)*20 = 60 rows.
     */
    public void getMessage(int pageIndex, int pageSize) {
        new AsyncTask<Void, Void, List<MessageInfo>>() {
            @Override
            protected List<MessageInfo> doInBackground(Void... voids) {
                return msgDao
                        .queryBuilder()
                        .orderDesc(MessageInfoDao.Properties.PublishDate)
                        .limit((pageIndex + 1) * pageSize)
                        .list();
            }

            @Override
            protected void onPostExecute(List<MessageInfo> list) {
                super.onPostExecute(list);
                msgs.setValue(list);
            }
        }.execute();

    }

    public void deleteMsg(ArrayList<MessageInfo> msgs) {
        msgDao.deleteInTx(msgs);
    }

    public void deleteMsg(MessageInfo msg) {
        msgDao.delete(msg);
    }
}
