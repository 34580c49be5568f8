// Stand-in for the UXCam session-recording SDK, which is not served here: it records nothing.
package com.uxcam;

public class UXCam {
    public static void startWithKey(String key) {
    }
}
