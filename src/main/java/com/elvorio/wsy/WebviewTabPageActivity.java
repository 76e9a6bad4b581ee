package com.elvorio.wsy;

/**
 * A shop-portal page. With the flags that AboutUsActivity passes (no home button, nothing at the
 * top right) it shows the page as webviewActivity does.
 */
public class WebviewTabPageActivity extends webviewActivity {
}
