/*
 * Maps sync-socket command numbers to the classes their JSON bodies are parsed into, and declares
 * those classes' fields. NetCommand holds each command as a short. getPacketClass compares an
 * incoming int command against those shorts and returns OrderResponse or OrderStateChange for the
 * two commands that carry data, and Base for the rest. Both data classes extend Base, so every
 * parsed packet exposes its command through getCommend.
 */
package norsaria.companyuser.mobileapp.socket;

/**
 * Sync socket packets (orders). Command numbers: client to server 1001 login; server to client
 * 1002 company list changed, 1201 order added or changed (OrderResponse), 1203 order state
 * changed (OrderStateChange), 7001 alive.
 */
public class SyncPacket {

    public enum NetCommand {
        LOGIN(1001),
        COMPANY_CHANGE(1002),
        ORDER_ADD(1201),
        ORDER_STATE_CHANGE(1203),
        ALIVE(7001);

        /**
         * Stored as a short: all five values fit below 32767, and comparing it with an int command
         * widens it back without loss.
         */
        private final short cmd;

        /**
         * The narrowing cast keeps a value unchanged only within the short range; a number above
         * 32767 would wrap to a negative command.
         */
        NetCommand(int cmd) { this.cmd = (short) cmd; }

        public short getCmd() { return cmd; }
    }

    /**
     * Returns OrderResponse for 1201 and OrderStateChange for 1203. LOGIN, COMPANY_CHANGE, ALIVE
     * and any unknown number all fall through to Base; for example, cmd 7001 yields Base.class,
     * which declares no field other than cmd.
     */
    public static Class<? extends Base> getPacketClass(int cmd) {
        // Reading the private cmd directly compiles because NetCommand is nested in this same
        // top-level class.
        if (cmd == NetCommand.ORDER_ADD.cmd) return OrderResponse.class;
        if (cmd == NetCommand.ORDER_STATE_CHANGE.cmd) return OrderStateChange.class;
        return Base.class;
    }

    public static class Base {
        /**
         * Every packet subclass inherits this command number, and getCommend is its public reader.
         */
        protected short cmd;

        public short getCommend() { return cmd; }
    }

    /**
     * Body for 1201, an order that was added or changed, as chosen by getPacketClass.
     */
    public static class OrderResponse extends Base {
        public long orderId;
        public int orderBizData;
        public String orderNum;
        public int orderTypeCd;
        public long originalOrderId;
        public long bindOrderId;
        public int callFlag;
        public long callDatetimeTicks;
        public String callerLine;
        public String callerId;
        public int companyId;
        public String companyName;
        public int companyCompanyLevel0Id;
        public int companyCompanyLevel1Id;
        public int companyCompanyLevel2Id;
        public int companyCompanyLevel3Id;
        public int companyCompanyLevel4Id;
        public int companyCompanyParentId;
        public int stateCd;
        public long dateTicks1;
        public long dateTicks2;
        public long dateTicks4;
        public long dateTicks5;
        public long dateTicks6;
        public int extraFlag;
        public double dptLocateCryptX;
        public double dptLocateCryptY;
        public String dptLocatePre;
        public String dptLocateName;
        public String dptPersonTelNum;
        public double arvLocateCryptX;
        public double arvLocateCryptY;
        public String arvLocateName;
        public String arvLocateAddress;
        public String arvLocateAlternativeAddress;
        public String arvLocateMemo;
        public String arvPersonTelNum;
        public int locateDistance;
        public int shopId;
        public String shopName;
        public int shopCost;
        public int shopRequestTime;
        public String shopRequestMemo;
        public int customerCost;
        public int customerPayTypeCd;
        public int driverId;
        public String driverName;
        public String driverNum;
        public int driverCompanyId;
        public int driverCompanyLevel1Id;
        public int driverCompanyLevel2Id;
        public int driverCompanyLevel3Id;
        public int driverCompanyLevel4Id;
        public String driverContactNum;
        public int obtainCompanyId;
        public int obtainCompanyLevel1Id;
        public int obtainCompanyLevel2Id;
        public int obtainCompanyLevel3Id;
        public int obtainCompanyLevel4Id;
        public int reservedFieldInt1;
        public int reservedFieldInt2;
        public String message0;

        /**
         * OrderResponse and OrderStateChange each declare their own orderId and getter, and Base
         * has neither, so a caller must know the subclass before it can read an order id.
         */
        public long getOrderId() { return orderId; }
    }

    /**
     * Body for 1203: it carries only the order id and the new state, driver and company levels,
     * with none of the order's other details.
     */
    public static class OrderStateChange extends Base {
        public long orderId;
        public int newStateCd;
        public int newDriverId;
        public String newDriverName;
        public int driverCompanyId;
        public int driverCompanyLevel1Id;
        public int driverCompanyLevel2Id;
        public int driverCompanyLevel3Id;
        public int driverCompanyLevel4Id;
        public int obtainCompanyId;
        public int obtainCompanyLevel1Id;
        public int obtainCompanyLevel2Id;
        public int obtainCompanyLevel3Id;
        public int obtainCompanyLevel4Id;

        public long getOrderId() { return orderId; }
    }
}
