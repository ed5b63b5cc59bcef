package com.eltalix.smart.property.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 供 Glide 注解处理器识别的 AppGlideModule 子类。
 */
@GlideModule
public class MyGlideApp extends AppGlideModule {
}
