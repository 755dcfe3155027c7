package app.base.util.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's generated code (com.bumptech.glide.GeneratedAppGlideModuleImpl)
 * wraps it and makes Glide build GlideRequestManagers.
 */
@GlideModule
public final class BaseAppGlideModule extends AppGlideModule {
}
