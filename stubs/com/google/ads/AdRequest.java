/*
 * Stand-in for the AdMob SDK's ad request, which can't be had here: it only marks one request
 * for an AdView.
 */
package com.google.ads;

public class AdRequest {
}
