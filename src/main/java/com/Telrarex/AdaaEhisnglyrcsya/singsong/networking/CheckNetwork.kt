/*
 * Reports connectivity changes to one listener stored in the companion object. Every receiver
 * instance therefore notifies whichever listener setListener registered last.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.networking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class CheckNetwork: BroadcastReceiver()
{
    interface NetworkListener
    {
        fun onNetworkChanged(isConnected: Boolean)
    }
    /**
     * Does nothing until a listener is set; after that, context must not be null because it is
     * force-unwrapped.
     */
    override fun onReceive(context: Context?, intent: Intent?)
    {
        if(listener != null)
        {
            val connectivityManager = context!!.getSystemService(
                Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // No active network counts as disconnected; a network that is still connecting counts
            // as connected.
            val isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting
            listener!!.onNetworkChanged(isConnected)
        }
    }
    companion object
    {
        private var listener: NetworkListener? = null
        fun setListener(mListener: NetworkListener)
        { listener = mListener }
    }
}
