// Stand-in for the Google Mobile Ads SDK: a rewarded video ad's listener (the stand-in has none).
package listeners;

public interface RewardedVideoAdListener {
}
