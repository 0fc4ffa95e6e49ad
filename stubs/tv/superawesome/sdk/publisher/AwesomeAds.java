// Stand-in for AwesomeAds of SuperAwesome's AwesomeAds SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package tv.superawesome.sdk.publisher;

public class AwesomeAds {
}
