package app.ui.api;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The IP lookup service: the caller's public address.
 */
public interface IpApi {
    /**
     * This path is resolved against the base URL the caller gives Retrofit.
     */
    @GET("?format=json")
    Call<IpInfo> lookup();
}
