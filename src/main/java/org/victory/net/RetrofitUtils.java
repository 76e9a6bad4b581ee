/*
 * Builds Retrofit services on GlobalConst.SERVER_API and runs one call per new thread, reporting
 * through a Handler so the caller reads the outcome on that handler's thread.
 */
package org.victory.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvorio.wsy.GlobalConst;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {
	public static <T> T createApi(Context context, Class<T> clazz) {
		// A new Retrofit is built for every service and no converter is added, so service methods
		// must return Call<ResponseBody>, as CallUtils does.
		return new Retrofit.Builder().baseUrl(GlobalConst.SERVER_API).build().create(clazz);
	}

	/**
	 * Runs the call off the main thread, then sends the handler a message whose data holds
	 * "type", "state" (0 an answer came, 1 network error) and "content" (the answer's body).
	 */
	public static void Request(Context context, final int type, final Call<ResponseBody> call, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bundle data = new Bundle();
				data.putInt("type", type);
				try {
					Response<ResponseBody> response = call.execute();
					// A non-2xx answer still yields state 0 with its error body as content, so
					// handlers must judge the text themselves.
					ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
					data.putString("content", body.string());
					data.putInt("state", 0);
				} catch (IOException e) {
					data.putInt("state", 1);
				}
				Message msg = handler.obtainMessage();
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}).start();
	}
}
