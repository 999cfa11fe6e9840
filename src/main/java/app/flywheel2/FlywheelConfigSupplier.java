/*
 * Builds the RPN environment for flywheel conditions, a new RpnEnvironment from
 * RpnEnvironment.BASE with flywheelInvokeBridge added; FlywheelManager holds it lazily as
 * envSupplier.
 */
package app.flywheel2;

import app.function.ValueProvider;

import rpn.RpnEnvironment;

public final class FlywheelConfigSupplier implements ValueProvider {
    public static final FlywheelConfigSupplier INSTANCE = new FlywheelConfigSupplier();

    @Override
    public final Object get() {
        RpnEnvironment builder = new RpnEnvironment(RpnEnvironment.BASE);
        builder.register(FlywheelBridge.flywheelBridgeHandler);
        return builder;
    }
}
