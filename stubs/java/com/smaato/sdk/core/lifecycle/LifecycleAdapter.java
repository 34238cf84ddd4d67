// Stand-in for the Smaato SDK's com.smaato.sdk.core.lifecycle.LifecycleAdapter: the Lifecycle that
// the observer consumers pass to each observer. No member of it is called.
package com.smaato.sdk.core.lifecycle;

public class LifecycleAdapter implements Lifecycle {
}
