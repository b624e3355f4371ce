package norsaria.companyuser.mobileapp.protocol_real;

/**
 * Base of every real-time socket packet: the command number ("cmd" on the wire).
 */
public class PK_BASE_REAL {
    protected short cmd;

    public PK_BASE_REAL() {}

    public PK_BASE_REAL(short cmd) { this.cmd = cmd; }

    public short getHeadCmd() { return cmd; }
}
