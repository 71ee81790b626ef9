/* Stand-in for the AppBrain SDK (not served here): no network, plain placeholder ads. */
package com.appbrain;

public enum AdId {
    DEFAULT, LEVEL_COMPLETE
}
