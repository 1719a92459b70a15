package app.ui.listeners;

import android.util.Log;

import app.ui.api.IpInfo;

import h.K;
import h.b_2;
import h.d_2;

import com.redvpn.R;
import com.redvpn.activities.UIActivity;

/**
 * Shows the IP from the response body; a missing body or a failure shows the default text.
 */
public class ServerIpCallback implements d_2<IpInfo> {
    public final UIActivity activity;
    public ServerIpCallback(UIActivity activity){this.activity=activity;}

    @Override
    public void a(b_2<IpInfo> call, K<IpInfo> response) {
        // A response with a null body is treated the same as a failed call.
        if (response != null && response.a() != null) {
            Log.e(UIActivity.TAG, "onResponse: " + response.a().getIp());
            activity.server_ip.setText(response.a().getIp());
        } else {
            activity.server_ip.setText(R.string.default_server_ip_text);
        }
    }


    @Override
    public void a(b_2<IpInfo> call, Throwable t) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }
}
