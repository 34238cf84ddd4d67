/*
 * For kind 11, the consumer merges a given DiRegistry's entries into the bound registry through
 * addFrom. Any other kind is accepted by the constructor and only throws IllegalStateException
 * when accept is called.
 */
package registry;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Consumer bound to a DiRegistry; the kind picks the action. Kind 11 adds each module registry it
 * is given into the bound registry.
 */
public final class RegistryBinder implements Consumer {
    public final DiRegistry registry;
    public final int kind;

    public RegistryBinder(DiRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 11:
                // The argument must be a DiRegistry; anything else fails the cast with
                // ClassCastException.
                registry.addFrom((DiRegistry) object);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
