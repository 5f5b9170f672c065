/*
 * Shows a routed web screen made of two fragments. onCreate takes a Router.RouteParams payload
 * from the shared ExpiringCache, lets it set this activity's public fields and stores it again
 * under a second key. It then builds two BaseFragment2 instances through RouteProvider and places
 * them in the top and bottom containers. Activity results are forwarded to a lazily created
 * WebViewModel.
 */
package com.dratera

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.codec.strings.text.decoder.decodeString
import app.navigation.router.Router
import app.navigation.router.WebViewModel
import app.routing.launcher.core.facade.RouteProvider
import app.cache.expiring.ExpiringCache
import app.ui.base3.BaseFragment2
import app.ui.base3.StateSafeActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R

@Route(path="/pipe/page/web")
class PipeWebActivity : StateSafeActivity() {

    private val topContainerId: Int = R.id.tpw
    private val bottomContainerId: Int = R.id.nmd


    /**
     * Begins a transaction, applies body to it and commits right away. Commit is asynchronous, so
     * the change takes effect on a later main-thread pass.
     */
    private inline fun inTransaction(body: FragmentTransaction.() -> Unit) {
        supportFragmentManager.beginTransaction().apply {
            body.invoke(this)
        }.commit()
    }
    private fun showFragment(
        fragment:BaseFragment2,
        id:Int) {
        inTransaction {
            // replace removes whatever fragment already sits in that container, so repeated calls
            // with the same id leave only the last fragment.
            replace(id,fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }
    }




    @JvmField
    var url:String = ""

    @JvmField
    var title:String = ""

    @JvmField
    var subtitle:String = ""

    @JvmField
    var token:String = NativeStringDecoder.decode(byteArrayOf(), 68)

    @JvmField
    var enabled:Boolean = false

    /**
     * NewInstanceFactory builds WebViewModel through its no-argument constructor. The lazy
     * delegate defers that until first use, for example the first onActivityResult.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this,ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    override fun initContent() {
        setContentView(R.layout.ot)
    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode,resultCode,data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result of this call is discarded; it only ensures the cache instance exists before
        // the reads below.
        ExpiringCache.getOrCreate()
        val payload = ExpiringCache.getOrCreate().get(decodeString(byteArrayOf(), 16)) as? Router.RouteParams
        // Without a pending payload there is nothing to show
        if (payload == null) {
            finish()
            return
        }
        payload.applyToActivity(this)
        // The same payload is stored again under another key before the two routed fragments are
        // built.
        ExpiringCache.getOrCreate().put(NativeStringDecoder.decode(byteArrayOf(), 167),payload)
        // The cast throws if navigation() returns null or any type other than BaseFragment2, which
        // makes onCreate fail.
        val topRoute: BaseFragment2 =
            RouteProvider.getInstance().build(decodeString(byteArrayOf(), 169)).navigation() as
                    BaseFragment2
        val bottomRoute:BaseFragment2 =
            RouteProvider.getInstance().build(NativeStringDecoder.decode(byteArrayOf(), 103)).navigation() as
                    BaseFragment2
        showFragment(topRoute,topContainerId)
        showFragment(bottomRoute,bottomContainerId)
    }
}
