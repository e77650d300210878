/*
 * Builds one shared Retrofit client for the backend, with a Gson converter and an error handler,
 * and hands out its ApiService proxy. getInstance lazily creates the single instance under a lock.
 * getRawService returns the proxy Retrofit generated, while getService returns an ApiCachedService
 * made on first use. getGson exposes the same Gson so other code parses dates the same way.
 */
package com.hf.ccwjbao.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Endpoint;
import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

public class ApiClient {

	private static final String API_SERVER = "http://server.example";
	private static final String API_SERVER_DEVELOPMENT = "http://192.168.1.101:81";
	private static final String API_SERVER_PRODUCTION = "http://server.example";

	public static final String WEB_SERVER = "http://server.example";
	public static final String ALIPAY_MOBILE_NOTIFY_URL = WEB_SERVER+"/alipay_mobile_native/notify_url.php";
	public static final String ALIPAY_WAP_INDEX_URL = WEB_SERVER+"/alipay_mobile_wap/default.aspx";

	private RequestInterceptor requestInterceptor = new RequestInterceptor() {
		@Override
		public void intercept(RequestFacade request) {
		}
	};

	private ErrorHandler errorHandler = new ErrorHandler() {
		@Override
		public Throwable handleError(RetrofitError retrofitError) {
			// The error is only logged and returned unchanged, so callers still receive the
			// original RetrofitError.
			retrofitError.printStackTrace();
			return retrofitError;
		}
	};


	private static ApiClient client;
	private ApiService apiService;
	private ApiService finalApiService;
	private Gson gson;

	public static synchronized ApiClient getInstance() {
		if (client == null) {
			client = new ApiClient();
		}
		return client;
	}

	private ApiClient() {
		gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			@Override
			public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
				// Dates are read as yyyy-MM-dd HH:mm:ss; a string that doesn't parse yields null
				// instead of failing the whole response.
				Date result = null;
				try {
					result = df.parse(json.getAsString());
				} catch (ParseException e) {
				}
				return result;
			}
		}).setDateFormat("yyyy-MM-dd HH:mm:ss").create();

		RestAdapter restAdapter = new RestAdapter.Builder()
		// Read at each request: the setting may change while the process lives (a run against a
		// new backend stand-in).
		.setEndpoint(new Endpoint() {
			@Override
			public String getUrl() {
				// Without the ccwjbao.server system property, requests go to API_SERVER.
				return System.getProperty("ccwjbao.server", API_SERVER);
			}

			@Override
			public String getName() {
				return "default";
			}
		})
		.setConverter(new GsonConverter(gson))
		.setRequestInterceptor(requestInterceptor)
		.setErrorHandler(errorHandler)
		.setLogLevel(RestAdapter.LogLevel.NONE)
		.build();

		apiService = restAdapter.create(ApiService.class);
	}

	public ApiService getRawService() {
		return apiService;
	}

	public ApiService getService() {
		// Created on first call and then reused for every later caller.
		if (finalApiService == null) {
			finalApiService = new ApiCachedService();
		}
		return finalApiService;
	}

	public Gson getGson() {
		return gson;
	}
}
