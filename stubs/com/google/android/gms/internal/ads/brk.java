// Stand-in for the Google Mobile Ads SDK's internal click listener role, which h_2 registers.
package com.google.android.gms.internal.ads;

public interface brk {
}
