/*
 * Builds one callback object for each plugin kind named in a bracketed, comma-separated list
 * string, and hands them out through the interface getters. The constructor stores the string and
 * parses it once. Each entry is matched against seven plugin keywords, and the matching callback
 * is created with this manager passed in. Kinds missing from the list leave their field, and so
 * their getter, null.
 */
package com.cyledor.cocosruntime.thirdparty;

public class CocosRuntimePluginManager implements ICocosRuntimePluginManager {
    private static final String PLUGIN_ADS_STRING = "Ads";
    private static final String PLUGIN_ANALYTICS_STRING = "Analytics";
    private static final String PLUGIN_IAP_STRING = "IAP";
    private static final String PLUGIN_PUSH_STRING = "Push";
    private static final String PLUGIN_SHARE_STRING = "Share";
    private static final String PLUGIN_SOCIAL_STRING = "Social";
    private static final String PLUGIN_USER_STRING = "User";

    /**
     * Raw list exactly as given, brackets included; getPluginList returns it unchanged.
     */
    private String mCocosRuntimePluginList = null;

    private ICocosRuntimeAdsPluginCallback mCocosRuntimeAdsPluginCallback = null;
    private ICocosRuntimeAnalyticsPluginCallback mCocosRuntimeAnalyticsPluginCallback = null;
    private ICocosRuntimeIAPPluginCallback mCocosRuntimeIAPPluginCallback = null;
    private ICocosRuntimePushPluginCallback mCocosRuntimePushPluginCallback = null;
    private ICocosRuntimeSocialPluginCallback mCocosRuntimeSocialPluginCallback = null;
    private ICocosRuntimeSharePluginCallback mCocosRuntimeSharePluginCallback = null;
    private ICocosRuntimeUserPluginCallback mCocosRuntimeUserPluginCallback = null;

    /**
     * Parsing runs only here, so the list must already be complete when the manager is
     * constructed.
     */
    public CocosRuntimePluginManager(String cocosRuntimePluginList) {
        mCocosRuntimePluginList = cocosRuntimePluginList;
        initPluginCallback();
    }

    private void initAdsPlginCallback() {
        mCocosRuntimeAdsPluginCallback = new AdsCallback(this);
    }

    private void initAnliyticsPlginCallback() {
        mCocosRuntimeAnalyticsPluginCallback = new AnalyticsCallback(this);
    }

    private void initIAPPlginCallback() {
        mCocosRuntimeIAPPluginCallback = new IAPCallback(this);
    }

    private void initPluginCallback() {
        // Drop the first and last character of the list, then split the entries on commas
        String pluginList = mCocosRuntimePluginList.substring(1, mCocosRuntimePluginList.length() - 1);
        // For example "[Ads, IAP]" becomes the entries "Ads" and " IAP". Entries are not trimmed,
        // but the substring match below still finds the keyword.
        String[] pluginArray = pluginList.split(",");
        for (int i = 0; i < pluginArray.length; i++) {
            String plugin = pluginArray[i];
            // Matching is case-sensitive and by substring, and the first keyword found wins in the
            // order User, Ads, Analytics, IAP, Push, Social, Share. So an entry containing both
            // "User" and "Ads" creates only the User callback. An entry listed twice builds a
            // fresh callback that replaces the first one.
            if (plugin.indexOf(PLUGIN_USER_STRING) != -1) {
                initUserPluginCallback();
            } else if (plugin.indexOf(PLUGIN_ADS_STRING) != -1) {
                initAdsPlginCallback();
            } else if (plugin.indexOf(PLUGIN_ANALYTICS_STRING) != -1) {
                initAnliyticsPlginCallback();
            } else if (plugin.indexOf(PLUGIN_IAP_STRING) != -1) {
                initIAPPlginCallback();
            } else if (plugin.indexOf(PLUGIN_PUSH_STRING) != -1) {
                initPushPlginCallback();
            } else if (plugin.indexOf(PLUGIN_SOCIAL_STRING) != -1) {
                initSocialPlginCallback();
            } else if (plugin.indexOf(PLUGIN_SHARE_STRING) != -1) {
                initSharePlginCallback();
            }
        }
    }

    private void initPushPlginCallback() {
        mCocosRuntimePushPluginCallback = new PushCallback(this);
    }

    private void initSharePlginCallback() {
        mCocosRuntimeSharePluginCallback = new ShareCallback(this);
    }

    private void initSocialPlginCallback() {
        mCocosRuntimeSocialPluginCallback = new SocialCallback(this);
    }

    private void initUserPluginCallback() {
        mCocosRuntimeUserPluginCallback = new UserCallback(this);
    }

    @Override
    public ICocosRuntimeAdsPluginCallback getAdsPluginCallback() {
        return mCocosRuntimeAdsPluginCallback;
    }

    @Override
    public ICocosRuntimeAnalyticsPluginCallback getAnalyticsPluginCallback() {
        return mCocosRuntimeAnalyticsPluginCallback;
    }

    @Override
    public ICocosRuntimeIAPPluginCallback getIAPPluginCallback() {
        return mCocosRuntimeIAPPluginCallback;
    }

    @Override
    public String getPluginList() {
        return mCocosRuntimePluginList;
    }

    @Override
    public ICocosRuntimePushPluginCallback getPushPluginCallback() {
        return mCocosRuntimePushPluginCallback;
    }

    @Override
    public ICocosRuntimeSharePluginCallback getSharePluginCallback() {
        return mCocosRuntimeSharePluginCallback;
    }

    @Override
    public ICocosRuntimeSocialPluginCallback getSocialPluginCallback() {
        return mCocosRuntimeSocialPluginCallback;
    }

    @Override
    public ICocosRuntimeUserPluginCallback getUserPluginCallback() {
        return mCocosRuntimeUserPluginCallback;
    }

    /**
     * Only swaps the stored string; callbacks built by the constructor stay as they were, so
     * getPluginList and the getters can disagree afterwards.
     */
    public void setPluginList(String pluginList) {
        mCocosRuntimePluginList = pluginList;
    }
}
