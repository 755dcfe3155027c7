/*
 * Supplies Glide's RequestManagerRetriever with a factory. Whenever the retriever needs a request
 * manager for a lifecycle, the factory returns the app's GlideRequestManager subclass instead of a
 * plain RequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.base.util.glide.GlideRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * What Glide's annotation processor generates: builds the app's GlideRequestManager wherever
 * Glide would build a RequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // All four arguments are passed unchanged to the subclass constructor, so the manager gets
        // the same lifecycle and request tree Glide handed over.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
