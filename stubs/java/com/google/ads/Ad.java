/*
 * Stand-in for the old Google ad SDK's Ad type (no registry serves that SDK). It shows no ads and
 * sends nothing over the network.
 */
package com.google.ads;

public interface Ad {
}
