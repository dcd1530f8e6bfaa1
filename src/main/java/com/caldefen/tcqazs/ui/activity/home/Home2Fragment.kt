/*
 * Runs the script tab: one button opens the script editor and another creates a named folder on
 * the server. Both first check membership through the hosting BaseActivity and, for non-members,
 * show VipDialog, whose item click opens VipOpenActivity, while adding one to the shared
 * SaveUtil.popup counter. Folder creation flows from the edit dialog into folderAdd, then a JSON
 * POST carrying SaveUtil.token, then a Gson parse of the reply into UserEdit.
 */
package com.caldefen.tcqazs.ui.activity.home

import android.content.Intent
import android.widget.EditText

import com.google.gson.Gson
import com.caldefen.tcqazs.R
import com.caldefen.tcqazs.base.BaseActivity
import com.caldefen.tcqazs.base.BaseViewModelFragment
import com.caldefen.tcqazs.bean.UserEdit
import com.caldefen.tcqazs.constant.ApiConfig
import com.caldefen.tcqazs.mvvm.view_model.TestViewModel
import com.caldefen.tcqazs.ui.activity.TaiBenEditActivity
import com.caldefen.tcqazs.ui.activity.VipOpenActivity
import com.caldefen.tcqazs.ui.view.ActionConfirmEditTextDialog
import com.caldefen.tcqazs.utils.Logger
import com.caldefen.tcqazs.utils.OkHttpUtils
import com.caldefen.tcqazs.utils.SaveUtil
import com.caldefen.tcqazs.utils.click
import com.caldefen.tcqazs.utils.VipDialog
import kotlinx.android.synthetic.main.layout_home_2.*

import org.json.JSONObject

class Home2Fragment : BaseViewModelFragment<TestViewModel>() {

    var folderId: String = "-1"
    companion object {
        fun newInstance(): Home2Fragment {
            return Home2Fragment()
        }
    }

    override fun initView() {
        // Members skip the gate entirely and go straight to TaiBenEditActivity.
        home2_Script.click {
            if (!(activity as BaseActivity).isMember()) {
                // Inside the non-member branch the isMember test is always true, so the gate
                // reduces to popup == 0 or taiBen >= 3. Example: with popup 0 and taiBen 1 the
                // dialog shows and popup becomes 1; the next click with taiBen still 1 falls
                // through to the editor.
                if (!(activity as BaseActivity).isMember() && SaveUtil.popup == 0 || SaveUtil.taiBen >= 3) {
                    SaveUtil.popup = SaveUtil.popup + 1
                    VipDialog(activity as BaseActivity).builder().setOnClickItemListener(object: VipDialog.OnClickItemListener{
                        override fun onItemClick(pos: Int, string: String) {
                            startActivity(Intent(activity, VipOpenActivity::class.java))
                        }
                    }).show()
                    // Returning from the click lambda keeps the editor from opening behind the
                    // dialog.
                    return@click
                }
            }
            startActivity(Intent(activity,TaiBenEditActivity::class.java))
        }
        home2_folder.click {
            // Unlike the script button, every non-member click here shows the dialog, whatever
            // popup or taiBen hold.
            if ( !(activity as BaseActivity).isMember()) {
                SaveUtil.popup = SaveUtil.popup + 1
                VipDialog(activity as BaseActivity).builder().setOnClickItemListener(object: VipDialog.OnClickItemListener{
                    override fun onItemClick(pos: Int, string: String) {
                        startActivity(Intent(activity, VipOpenActivity::class.java))
                    }
                }).show()
                return@click
            }

            ActionConfirmEditTextDialog(requireContext())
                .setContentHint("请输入题词台本夹的名称")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setOnClickListener(object : ActionConfirmEditTextDialog.OnClickListener {
                    override fun onClick(etContent: EditText) {
                        // Trimming makes a name of only spaces count as empty, so it gets the
                        // failure toast instead of a request.
                        val content = etContent.text.toString().trim()
                        if (content.isNotEmpty()) {
                            folderAdd(content)
                        } else {
                            showToastFailure(getActivity(),"请输入名称")
                        }
                    }
                })
                .show()
        }
    }

    fun folderAdd(content:String) {
        val folderAdd = JSONObject()
        folderAdd.put("token", SaveUtil.token)
        folderAdd.put("title", content)
        Logger.d("test","添加台本夹 json:${folderAdd}")
        OkHttpUtils.instance.postJson(ApiConfig.requestFolderAdd, folderAdd.toString(), object : OkHttpUtils.HttpCallBack{
            // A network failure is only logged; the user sees no toast.
            override fun onError(msg: String?) {
                Logger.d("test","添加台本夹 msg:${msg}")
            }
            override fun onSuccess(data: JSONObject) {
                Logger.d("test","添加台本夹 data:${data}")
                val user = Gson().fromJson(data.toString(), UserEdit::class.java)
                // Any status other than 1 ends here silently, with no toast.
                if (user.status != 1) {
                    return
                }
                showToastSuccess(getActivity(),"创建成功")
                start()
            }
        });
    }

    override fun initData() {
    }

    override fun layoutId() = R.layout.layout_home_2

    override fun start() {

    }

    override fun providerVMClass() = TestViewModel::class.java


}
