/*
 * Gives fragments a template: subclasses supply the layout id and ViewModel class, and the base
 * inflates that layout. Once the view exists, the base obtains the ViewModel for this fragment,
 * then calls initView and then initData, in that order.
 */
package com.caldefen.tcqazs.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseViewModelFragment<VM : ViewModel> : Fragment() {
    abstract fun layoutId(): Int
    abstract fun providerVMClass(): Class<VM>
    abstract fun initView()
    abstract fun initData()
    abstract fun start()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The provider scopes the ViewModel to this fragment, so it outlives configuration changes
        // while the fragment lives.
        ViewModelProvider(this).get(providerVMClass())
        initView()
        initData()
    }

    fun showToastSuccess(context: Context?, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    fun showToastFailure(context: Context?, text: String) = showToastSuccess(context, text)
}
