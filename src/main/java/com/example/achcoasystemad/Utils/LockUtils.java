/*
 * Static, stateless helpers that read fields out of broadcast scan bytes (battery, hardware and
 * firmware version, MIC or SN, key id), write fields into outgoing command arrays, and convert hex
 * and MAC strings. The broadcast readers pick their offsets from byte 7: when it is 0x09 every
 * field sits one byte earlier. The command setters write into the caller's array and return that
 * same array, so it must already be long enough for the fixed offsets they use.
 */
package com.example.achcoasystemad.Utils;

import android.util.Log;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LockUtils {

    //电量：第1字节按十六进制读出后除以160，加上第2字节按十六进制读出的值
    public static double getLockPower (byte[] power) {
        if (power.length != 2) {
            return 0;
        }
        // Masked with 0xff, so a byte of 0x80 or above reads as its two hex digits, e.g. "80".
        String value1 = Integer.toHexString(power[0] & 0xff);
        String value2 = Integer.toHexString(power[1] & 0xff);
        // Each byte's hex digits are parsed as decimal, e.g. {0x03, 0x12} gives 3/160 + 12 =
        // 12.01875. A byte containing a digit a–f makes parseInt throw NumberFormatException.
        double powerValue = Integer.parseInt(value1) / 160.0 + Integer.parseInt(value2);
        return powerValue;
    }

    public static int countLockPower(double value) {
        // Divides by 3.2875, rounds to two places, then scales to a whole number, e.g. 1.64375 →
        // 0.5 → 50.
        return (int)(roundToTwoPlaces(value / 3.2875) * 100);
    }

    public static double roundToTwoPlaces(double value)
    {
        // The BigDecimal is built from the exact binary value of the double, so the half-up
        // rounding acts on that value, not on its decimal spelling.
        return new java.math.BigDecimal(value)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    public static String getLockVersion(byte[] version) {
        StringBuffer sbHardwareVersion = new StringBuffer();
        if (version == null) {
            return sbHardwareVersion.toString();
        }
        if (version.length > 0) {
            for (int i = 0; i < version.length; i++) {
                // Two lowercase digits per byte, e.g. {0x01, 0xab} → "01ab". Both null and empty
                // input give "".
                sbHardwareVersion.append(String.format("%02x", version[i] & 0xff));
            }
        }
        return sbHardwareVersion.toString();
    }

    //从广播数据中获取mic或SN，第8字节为09时偏移量少1
    public static byte[] getDynamicMac_SN(byte[] scanRecord, boolean isMac){//isMac是否是获取mac地址;true是,false不是
        Log.i("getDynamicMac_SN-->",String.valueOf(isMac));
        // Only the first 4 of the 16 bytes are filled; the remaining 12 stay zero. Only an empty
        // record is rejected, so a record shorter than the copied range throws
        // ArrayIndexOutOfBoundsException.
        byte[] dynamicServiceDataMac = new byte[16];//mac地址
        byte[] dynamicServiceDataSn = new byte[2];//SN
        if(scanRecord.length <= 0){return null;}
        String model = HexStringTo0x00.bytesToHexString(new byte[]{scanRecord[7]});
        if(model.equalsIgnoreCase("09")){
            if(isMac){
                System.arraycopy(scanRecord, 8, dynamicServiceDataMac, 0, 4);
                Log.i("测试获取mic值-->",HexStringTo0x00.bytesToHexString(dynamicServiceDataMac));
                return dynamicServiceDataMac;
            }else{
                System.arraycopy(scanRecord, 12, dynamicServiceDataSn, 0, 2);
                Log.i("测试获取SN值-->",HexStringTo0x00.bytesToHexString(dynamicServiceDataSn));
                return dynamicServiceDataSn;
            }
        }else{
            if(isMac){
                System.arraycopy(scanRecord, 9, dynamicServiceDataMac, 0, 4);
                Log.i("测试获取mic值-->",HexStringTo0x00.bytesToHexString(dynamicServiceDataMac));
                return dynamicServiceDataMac;
            }else{
                System.arraycopy(scanRecord, 13, dynamicServiceDataSn, 0, 2);
                Log.i("测试获取SN值-->",HexStringTo0x00.bytesToHexString(dynamicServiceDataSn));
                return dynamicServiceDataSn;
            }
        }
    }

    //从广播数据中获取硬件版本(1字节)或固件版本(2字节)
    public static byte[] getHwOrFwFromBroadCast(byte[] record,boolean isHw){
        // Fewer than 16 bytes give null; the firmware bytes reach index 16 (layout 09) or 17, so
        // their branches ask for one or two bytes more.
        if (record.length < 16) {
            return null;
        }
        byte[] hw;
        byte[] fw;
        // With layout 0x09 the hardware byte is at 14 and firmware at 15–16; otherwise they are at
        // 15 and 16–17.
        String model = HexStringTo0x00.bytesToHexString(new byte[]{record[7]});
        if(model.equalsIgnoreCase("09")){
            if(isHw){
                hw = new byte[1];
                hw[0] = record[14];
                return hw;
            }else{
                if (record.length < 17) {
                    return null;
                }
                fw = new byte[2];
                fw[0] = record[15];
                fw[1] = record[16];
                return fw;
            }
        }else{
            if(isHw){
                hw = new byte[1];
                hw[0] = record[15];
                return hw;
            }else{
                if (record.length < 18) {
                    return null;
                }
                fw = new byte[2];
                fw[0] = record[16];
                fw[1] = record[17];
                return fw;
            }
        }
    }


    //钥匙id号(第25字节)
    public static byte[] getKeyIdentifier(byte[] record) {
        if (record == null || record.length < 25) {
            return null;
        }
        byte[] keyId = new byte[1];
        // Index 24 is the 25th byte, which is why records shorter than 25 bytes give null.
        keyId[0] = record[24];
        return keyId;
    }

    //设置开锁指令，从第4字节开始写入
    public static byte[] setOpenLockBytes(byte[] keyId, byte[] sendMsgByte) {
        if (keyId == null || sendMsgByte == null) {
            return null;
        }
        // The key id overwrites bytes starting at index 3 of the caller's array.
        System.arraycopy(keyId, 0, sendMsgByte, 3,  keyId.length);
        return sendMsgByte;
    }

    ///判断是不十六进制
    public static String StringHextoInt(String content){
        if (content == null || content.isEmpty() || "null".equals(content)) {
            return "";
        }
        else if (content.matches("^[0][x][0-9a-fA-F]+$")){
            return String.valueOf(Integer.parseInt(content.substring(2), 16));
        }
        else if (content.matches("^[0-9a-fA-F]+$")){
            return String.valueOf(Integer.parseInt(content, 16));
        }
        else{
            return null;
        }
    }

    //10进制的字符串转换成16进制的字符串(补位)
    public static String intStrToHexStr(String intString, int lenght){
        if(intString == null || intString.equals("")){return null;}
        StringBuilder sb = new StringBuilder("");
        int num = Integer.parseInt(intString, 10);
        int temp=0;//存放余数
        if(num == 0){sb.append(num);}
        // Hex digits are produced least significant first and reversed afterwards. For example,
        // "255" with length 2 gives "ff", which is padded to "00ff". More than length*2 digits
        // gives null.
        while(num!=0){
            temp=num % 16;
            sb.append("0123456789abcdef".charAt(temp));
            num = num >> 4;
        }
        String hexStr = sb.reverse().toString();//反转的字符串
        if(hexStr.length() <= lenght * 2){
            int remainder = lenght * 2 - hexStr.length();
            for (int i = 0;i < remainder;i++){
                hexStr = '0' + hexStr;
            }
        }else{
            return null;
        }
        return hexStr;
    }

    //设置开锁码和SN指令
    public static byte[] setNewOpenCodeSnBytes(byte[] openCode, byte[] sn, byte[] sendMsgByte) {
        if (openCode == null || sn == null || sendMsgByte == null) {
            return null;
        }
        // The open code starts at index 3 and the SN at index 7. An open code longer than 4 bytes
        // would run into the SN area, and the SN, copied second, overwrites it.
        System.arraycopy(openCode, 0, sendMsgByte, 3,  openCode.length);
        System.arraycopy(sn, 0, sendMsgByte, 7,  sn.length);
        return sendMsgByte;
    }

    //设置修改钥匙指令
    public static byte[] setChangeKeyBytes(byte[] sendMsgByte,byte[] sn,byte type) {
        if (sendMsgByte == null || sn == null) {
            return null;
        }
        // Bytes 4–15 of sn are copied into positions 3–14 and the type goes into 15, so sn needs
        // at least 16 bytes.
        System.arraycopy(sn, 4,sendMsgByte, 3,  12);
        sendMsgByte[15] = type;
        return sendMsgByte;
    }

    public static boolean checkEqualsArrays(byte[] encryptMsgByte, byte[] sendMsgByte) {
        byte[] encrypt13 = new byte[13];
        byte[] send13 = new byte[13];
        // Only bytes 3–15 of each array are compared; the first three bytes and anything after
        // index 15 are ignored.
        System.arraycopy(encryptMsgByte, 3, encrypt13, 0,  13);
        System.arraycopy(sendMsgByte, 3, send13, 0,  13);
        Log.i("encryptMsgByte--->",HexStringTo0x00.bytesToHexString(encrypt13));
        Log.i("sendMsgByte--->",HexStringTo0x00.bytesToHexString(send13));
        return Arrays.equals(encrypt13, send13);
    }

    //12位格式化MAC
    public static String formatMac(String mac, String split) {
        Pattern pattern = Pattern.compile("[0-9a-fA-F]{12}");
        Matcher matcher = pattern.matcher(mac);
        if(!matcher.matches()) {
            return mac;
        } else {
            StringBuilder sb = new StringBuilder();

            // A separator follows each odd index up to 9, so "aabbccddeeff" with ":" becomes
            // "aa:bb:cc:dd:ee:ff", with no separator after the last pair. Input that is not
            // exactly 12 hex digits is returned unchanged.
            for(int i = 0; i < 12; ++i) {
                sb.append(mac.charAt(i));
                if((i & 1) == 1 && i <= 9) {
                    sb.append(split);
                }
            }

            return sb.toString();
        }
    }

    //格式化MAC
    public static String formatMac(String mac) {
        // Removes every colon and hyphen, undoing the separated form, e.g. "aa:bb-cc" → "aabbcc".
        mac = mac.replaceAll("[:-]", "");
        return mac;
    }
}
