/*
 * Immutable request identified only by an int component number, so two requests for the same
 * component are equal.
 */
package ble;

/**
 * Read serial number of component
 */
public final class ReadSerialNumberCommand extends BleConfiguration {
    public final int componentNumber;

    public ReadSerialNumberCommand(int componentNumber) {
        super(null);
        this.componentNumber = componentNumber;
    }

    @Override
    public String toString() {
        return "ReadSerialNumber(componentNumber=" + componentNumber + ')';
    }

    @Override
    public int hashCode() {
        // The component number itself serves as the hash. Component 3 hashes to 3, and equal
        // numbers always give equal hashes.
        return componentNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadSerialNumberCommand)) return false;
        ReadSerialNumberCommand command = (ReadSerialNumberCommand) other;
        return componentNumber == command.componentNumber;
    }
}
