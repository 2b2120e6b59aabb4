/*
 * Plain holder for one catalog entry's name, package name and icon string, set field by field;
 * AppSearchClient.searchApps fills all three from each JSON element.
 */
package com.telvoza.terbarukomplit.catalog;

public class AppInfo {

    String name;
    String packageName;
    String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


}
