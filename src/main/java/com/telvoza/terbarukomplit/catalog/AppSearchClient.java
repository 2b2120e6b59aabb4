/*
 * Fetches a page of catalog entries from a URL held in remote config and turns the JSON reply into
 * AppInfo objects. The constructor sets up and fetches StreamingMain's remote config, and
 * searchApps then reads its json_url value. postSearch sends a form-encoded POST with the query
 * and paging values, and requestJson parses the reply body as a JSON array. searchApps copies
 * name, packageName and icon from each element.
 */
package com.telvoza.terbarukomplit.catalog;

import com.telvoza.terbarukomplit.StreamingMain;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSearchClient {
    OkHttpClient client;

    /**
     * The field is always null at this point on a new instance, so each client builds its own
     * OkHttpClient.
     */
    public AppSearchClient(){
        if (client == null)
            client = new OkHttpClient();
        StreamingMain.setupRemoteConfig();
        StreamingMain.fetchRemoteConfig();
    }



    public ArrayList<AppInfo> searchApps(String word, int pageNumber, int pageSize){
        ArrayList<AppInfo> appInfos = new ArrayList<>();
        // Any failure is only printed, whether from the network, a non-2xx status or a missing
        // key. The method returns the entries built so far: an empty list if the request failed,
        // or a partial list if some element lacked a key.
        try {
            JSONArray objects = requestJson(StreamingMain.remoteConfig.getString("json_url"),word, pageNumber, pageSize);
            appInfos.clear();
            for(int i=0; i < objects.length(); i++){
                JSONObject object = objects.getJSONObject(i);
                AppInfo appInfo = new AppInfo();
                appInfo.setName(object.getString("name"));
                appInfo.setPackageName(object.getString("packageName"));
                appInfo.setIcon(object.getString("icon"));
                appInfos.add(appInfo);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return appInfos;
    }


    public JSONArray requestJson(String url,String word, int pageNumber, int pageSize) throws IOException, JSONException {
        String json = postSearch(url,word, pageNumber, pageSize);
        return new JSONArray(json);
    }
    public String postSearch(String url,String word, int pageNumber, int pageSize) throws IOException {
        RequestBody formBody = new FormEncodingBuilder()
                .add("word", word)
                .add("page", pageNumber+"")
                .add("pageSize", pageSize+"")
                .add("orderBy", "downloads")
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        // execute() is synchronous, so the calling thread blocks until a reply arrives or an
        // IOException is thrown.
        Response response = client.newCall(request).execute();
        // Any non-2xx status closes the body and becomes an IOException before the body is read.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }
}
