package com.brameza.mobilegroup.base.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.common.session.AppSession;

import java.lang.reflect.Type;

/**
 * A piece of data the backend serves. The last loaded value is kept under the model's cache key,
 * so the next start can show it before the backend answers.
 */
public class MvvmBaseModel<T> {
    public static final Gson GSON = new Gson();

    public final String cacheKey;
    public T data;

    public MvvmBaseModel(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * The type the cached JSON is read back as.
     */
    public Type getTClass() {
        return null;
    }

    public void loadSuccess(T data) {
        this.data = data;
        if (!TextUtils.isEmpty(cacheKey) && data != null) {
            AppSession.getInstance().preferences.edit().putString(cacheKey, GSON.toJson(data)).apply();
        }
    }

    /**
     * Whether newly loaded data differs from the cached copy.
     */
    public boolean isCacheDataOutOfDate(T newData, T cachedData) {
        return cachedData == null || !GSON.toJson(newData).equals(GSON.toJson(cachedData));
    }

    public T getCachedData() {
        if (TextUtils.isEmpty(cacheKey) || getTClass() == null) {
            return null;
        }
        String json = AppSession.getInstance().preferences.getString(cacheKey, null);
        try {
            return json == null ? null : GSON.fromJson(json, getTClass());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
