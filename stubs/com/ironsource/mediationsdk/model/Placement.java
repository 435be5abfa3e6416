/* Stand-in for IronSource's placement type (see IronSource). */
package com.ironsource.mediationsdk.model;

/**
 * Empty here; IronSource's holds the reward name and amount.
 */
public class Placement {
}
