/*
 * A typed Glide request builder: each override calls RequestBuilder's own method and casts the
 * result back to GlideRequest, so chained calls such as load(...).placeholder(...).listener(...)
 * keep the GlideRequest type. GlideRequestManager creates these builders, which is why the casts
 * hold.
 */
package app.base.util.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;

/**
 * The request builder Glide's annotation processor generates for the app: every call returns a
 * GlideRequest, so calls chain without casts.
 */
@SuppressWarnings({"unused", "deprecation"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    // Builds a request from another builder's settings with a new transcode class; it stays
    // package-private, for use within the package.
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    // The constructor GlideRequestManager.as calls for each new request.
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Glide's option methods return the builder they were called on, so the object is already
        // a GlideRequest and the cast only narrows the static type.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // Loading a String model, e.g. an image URL or file path, while keeping the GlideRequest
        // type.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The copy made by super.clone has this object's class, GlideRequest, so the cast holds.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
