// Stand-in for the Google Mobile Ads SDK: told of an ad's paid events (the stand-in has none).
package listeners;

public interface OnPaidEventListener {
}
