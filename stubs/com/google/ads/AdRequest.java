// Stand-in for the ad SDK's ad request: it carries nothing.
package com.google.ads;

/**
 * Empty here, unlike the SDK's request, which carries targeting and test options.
 */
public class AdRequest {
}
