/*
 * Feeds a list of AppInfo entries to an Android list view. Each row shows the entry's name, and
 * the entry's icon string and the row's image view are passed through the C.a(context) chain.
 */
package com.telvoza.terbarukomplit.catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import b.d.a.C;

import com.telvoza.terbarukomplit.R;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, so getCount and getView see whatever the caller's list holds at the time
     * they run.
     */
    ArrayList<AppInfo> items;
    AppInfo currentItem;

    public AppListAdapter(Context context, ArrayList<AppInfo> items){
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the view argument is not reused. currentItem
        // ends up holding the entry of the last row built.
        View newView = LayoutInflater.from(context).inflate(R.layout.more_apps_row, null);
        ImageView appIcon  = (ImageView)newView.findViewById(R.id.wp_setting_item_recomicon);
        TextView appName = (TextView)newView.findViewById(R.id.wp_setting_item_recomname);
        currentItem = items.get(i);
        appName.setText(currentItem.getName());
        //apps icon
        C.a(context).a(currentItem.getIcon()).a(appIcon);


        return newView;
    }
}
