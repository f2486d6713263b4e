/*
 * Change-password screen: the title bar's right text action runs judge on the three fields and,
 * when they pass, hands the old and new password to the view model, which checks the old one
 * against the server. The fragment observes pwdRight and, on false, shows the wrong-password
 * message, empties the old field and focuses it; what follows a successful change is handled in
 * the view model.
 */
package com.solroro.common.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solroro.common.R;
import com.solroro.common.databinding.CommonFragmentUpdatePwdBinding;
import com.solroro.core.base.BaseFragment;
import com.solroro.core.view.TitleLayout;

@Route(path = "/module_common/updatePwd")
public class UpdatePwdFragment extends BaseFragment<CommonFragmentUpdatePwdBinding, UpdatePwdFragmentVM> {
    @Override
    public int getContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_fragment_update_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onMenuClick(TitleLayout.MENU_NAME menu_name, View view) {
        // Only the right text menu item submits; every other menu item is ignored.
        switch (menu_name) {
            case MENU_RIGHT_TEXT:
                if (judge()) {
                    viewModel.getPwdFromServer(binding.etOld.getText().toString().trim(), binding.etNew1.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void registObserve() {
        // Observed with the view lifecycle owner so updates stop when the view is destroyed; a
        // true value causes no change here.
        viewModel.pwdRight.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) {
                    binding.tvPwdMsg.setText("原始密码错误");
                    binding.tvPwdMsg.setVisibility(View.VISIBLE);
                    binding.etOld.setText("");
                    binding.etOld.requestFocus();
                }
            }
        });
    }

    private boolean judge() {
        String oldPwd = binding.etOld.getText().toString().trim();
        String newPwd1 = binding.etNew1.getText().toString().trim();
        String newPwd2 = binding.etNew2.getText().toString().trim();
        String errMsg = null;
        // Checks run from the confirm field up to the old field and then the cross-field rules,
        // each overwriting errMsg, so the last failing check wins; for example, an empty old
        // password with a five-character new password reports 请输入原始密码, and a new password equal to
        // the old one outranks a confirm mismatch. Lengths must be 6 to 14 characters after
        // trimming.
        if (TextUtils.isEmpty(newPwd2)) {
            errMsg = "请确认密码";
        } else if (newPwd2.length() < 6 || newPwd2.length() > 14) {
            errMsg = "确认密码长度应为6-14个字符";
        }
        if (TextUtils.isEmpty(newPwd1)) {
            errMsg = "请输入新密码";
        } else if (newPwd1.length() < 6 || newPwd1.length() > 14) {
            errMsg = "新密码长度应为6-14个字符";
        }
        if (TextUtils.isEmpty(oldPwd)) {
            errMsg = "请输入原始密码";
        } else if (oldPwd.length() < 6 || oldPwd.length() > 14) {
            errMsg = "原始密码长度应为6-14个字符";
        }
        if (!TextUtils.isEmpty(newPwd1) && !TextUtils.isEmpty(newPwd2) && !newPwd1.equals(newPwd2)) {
            errMsg = "新密码和确认密码不一致";
        }
        if (!TextUtils.isEmpty(newPwd1) && !TextUtils.isEmpty(oldPwd) && newPwd1.equals(oldPwd)) {
            errMsg = "新密码和原始密码不能一样";
        }
        if (!TextUtils.isEmpty(errMsg)) {
            binding.tvPwdMsg.setText(errMsg);
        }
        binding.tvPwdMsg.setVisibility(TextUtils.isEmpty(errMsg) ? View.GONE : View.VISIBLE);

        return TextUtils.isEmpty(errMsg);
    }

}
