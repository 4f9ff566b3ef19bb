/*
 * newInstance stores the LoginData as a serializable argument. onCreateView reads it back, lists
 * its account names in a single-choice ListView with the first one checked, and wires the two
 * buttons. Binding sends the checked name with the login's token. A successful answer with data
 * replaces UserManager's login data and closes the activity, and anything else shows the message.
 * Skipping only reports the click and closes the activity.
 */
package com.dalsalor.yiyuan.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.analytics.EventReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.manager.UserManager
import com.welvezo.youxiaofuksyz01.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The game accounts of a login: the chosen one is bound to the app (the login the server answers
 * becomes the user's), or the user goes on without binding.
 */
class SelectGameAccountFragment : BTBaseFragment() {

    companion object {
        private const val LOGIN_DATA = "loginData"

        fun newInstance(loginData: LoginData) = SelectGameAccountFragment().apply {
            arguments = Bundle().apply { putSerializable(LOGIN_DATA, loginData) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_game_account, container, false)
        // The cast expects the argument written by newInstance. A fragment created without it
        // fails here.
        val loginData = requireArguments().getSerializable(LOGIN_DATA) as LoginData
        val accounts = view.findViewById<ListView>(R.id.account_list)
        accounts.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice,
            loginData.userAccountList.orEmpty())
        // The first account is preselected, so binding works without a tap.
        accounts.setItemChecked(0, true)
        view.findViewById<View>(R.id.bind_account).setOnClickListener {
            EventReporter.reportLinkAccountTieClick()
            // The cast relies on the adapter's entries, from userAccountList, being strings.
            bind(loginData, accounts.getItemAtPosition(accounts.checkedItemPosition) as String)
        }
        view.findViewById<View>(R.id.skip_bind).setOnClickListener {
            EventReporter.reportLinkAccountSkipClick()
            activity?.finish()
        }
        return view
    }

    private fun bind(loginData: LoginData, account: String) {
        // A missing token is sent as an empty string.
        val params = hashMapOf<String, Any>("username" to account, "token" to (loginData.token ?: ""))
        BTApp.getInstances().httpServer.bindAccount(BasePresenter.createRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                if (answer.code == 0 && answer.data != null) {
                    UserManager.getInstance().loginData = answer.data
                    activity?.finish()
                } else {
                    showErrorMsg(answer.message)
                }
            }, { showErrorMsg(it.message) })
    }
}
