package com.u8.sdk.share;

import androidx.core.content.FileProvider;

/**
 * 系统分享使用的 FileProvider，authority 为 {packageName}.u8.share。
 */
public class U8ShareFileProvider extends FileProvider {
}
