/*
 * Checks the contract row's data binding on its own. A Contract parsed by Gson is set on an
 * inflated OcContractItemBinding, and after executePendingBindings the name, code, period and
 * validity are read back with their colours.
 */
package com.caltalin.contract;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.caltalin.contract.bean.Contract;
import com.caltalin.contract.databinding.OcContractItemBinding;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractRowTest {

    @Test
    public void rowShowsValidityInItsColourAndThePeriod() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app's mapper chain finds the row's binding by its layout tag
        OcContractItemBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.oc_contract_item, new FrameLayout(activity), false);
        // Colours are resolved as ARGB ints and compared with both the status text colour and its
        // background tint.
        int green = activity.getResources().getColor(R.color.color_green);
        int red = activity.getResources().getColor(R.color.color_red);

        row.setData(new Gson().fromJson("{ContractName:'供电合同',ContractCode:'HT-01',"
                + "StartTime:'2024/01/01 00:00:00',EndTime:'2024/12/31 00:00:00',IsValid:1}", Contract.class));
        // Bindings are applied lazily; without this the views would still show the previous data.
        row.executePendingBindings();
        assertEquals("供电合同", row.tvName.getText().toString());
        assertEquals("合同编号：HT-01", row.tvCode.getText().toString());
        // The period joins StartTime and EndTime as dotted dates and drops the time: 2024/01/01
        // 00:00:00 becomes 2024.01.01.
        assertEquals("合同期限：2024.01.01~2024.12.31", row.tvType.getText().toString());
        assertEquals("有效", row.tvStatus.getText().toString());
        assertEquals(green, row.tvStatus.getCurrentTextColor());
        assertEquals(green, row.tvStatus.getBackgroundTintList().getDefaultColor());

        // any IsValid other than 1 is invalid, in red
        row.setData(new Gson().fromJson("{ContractName:'旧合同',IsValid:2}", Contract.class));
        row.executePendingBindings();
        assertEquals("无效", row.tvStatus.getText().toString());
        assertEquals(red, row.tvStatus.getCurrentTextColor());
        assertEquals(red, row.tvStatus.getBackgroundTintList().getDefaultColor());
    }
}
