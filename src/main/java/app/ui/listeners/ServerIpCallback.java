/*
 * Retrofit callback that shows the IP address from the lookup response in the activity's server_ip
 * view.
 */
package app.ui.listeners;

import android.util.Log;

import app.ui.api.IpInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.redvpn.R;
import com.redvpn.activities.UIActivity;

public class ServerIpCallback implements Callback<IpInfo> {
    public final UIActivity activity;
    public ServerIpCallback(UIActivity activity){this.activity=activity;}

    @Override
    public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
        // A missing response or body falls back to the default server IP text, as a failed call
        // does in onFailure, so the old value is never left showing.
        if (response != null && response.body() != null) {
            Log.e(UIActivity.TAG, "onResponse: " + response.body().getIp());
            activity.server_ip.setText(response.body().getIp());
        } else {
            activity.server_ip.setText(R.string.default_server_ip_text);
        }
    }


    @Override
    public void onFailure(Call<IpInfo> call, Throwable t) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }
}
