// Stand-in for Google's native-ad templates (TemplateView, NativeTemplateStyle): the ad service is not rebuilt here.
package com.talnovo.whatsweb.AdsCode;

public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
