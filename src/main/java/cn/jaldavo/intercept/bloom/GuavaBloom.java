/*
 * Wraps a Guava Bloom filter of UTF-8 strings, sized from an expected insertion count and a
 * false-positive probability. It also converts filters to and from byte arrays so a filter can be
 * shipped and rebuilt. add and mightContain delegate to the public filter field, which
 * setGuavaBloomFilter can replace with a deserialized filter. main exercises that round trip, then
 * times bulk inserts and counts false positives.
 */
package cn.jaldavo.intercept.bloom;

import com.google.common.base.Charsets;
import com.google.common.hash.BloomFilter;
import com.google.common.hash.Funnels;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class GuavaBloom {

    private long expectedInsertions;
    private double fpp;
    /**
     * Public and replaceable; add and mightContain always use whatever filter is stored here, not
     * necessarily the one built in the constructor.
     */
    public BloomFilter guavaBloomFilter;

    public GuavaBloom(long expectedInsertions, double fpp) {
        this.expectedInsertions = expectedInsertions;
        this.fpp = fpp;
        this.guavaBloomFilter = BloomFilter.create(Funnels.stringFunnel(Charsets.UTF_8), expectedInsertions, fpp);
    }

    public boolean add(String code){
        // put returns true only when some bit changed, so false means the code may already have
        // been present, not that the add failed.
        boolean addStatus = guavaBloomFilter.put(code);
        return addStatus;
    }

    public boolean mightContain(String code){
        boolean isContain = guavaBloomFilter.mightContain(code);
        return isContain;
    }

    public static byte[] writeToBytes(BloomFilter fromBloomFilter) throws IOException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        fromBloomFilter.writeTo(byteOut);
        byte[] bytes = byteOut.toByteArray();
        return bytes;
    }

    /**
     * The funnel is not part of the serialized form, so the bytes must come from a filter built
     * with the same UTF-8 string funnel or lookups will not match.
     */
    public static BloomFilter readFrom(byte[] bytes) throws IOException {
        ByteArrayInputStream byteArrayDataInput = new ByteArrayInputStream(bytes);
        BloomFilter bloomFilter = BloomFilter.readFrom(byteArrayDataInput, Funnels.stringFunnel(Charsets.UTF_8));
        return bloomFilter;
    }

    public void setGuavaBloomFilter(BloomFilter bloomFilter) {
        this.guavaBloomFilter = bloomFilter;
    }

    public static void main(String[] args) {
        GuavaBloom guavaBloom = new GuavaBloom(1200000,0.0004);
        boolean putSucc = guavaBloom.add("3377554633477");
        guavaBloom.add("773025581782224");
        boolean contain = guavaBloom.mightContain("773025581782224");
        System.out.println("putSucc=" + putSucc + ",contain=" + contain);
        try {
            long start = System.currentTimeMillis();
            byte[] bytes = GuavaBloom.writeToBytes(guavaBloom.guavaBloomFilter);
            System.out.println("读取数据耗时：" + (System.currentTimeMillis() - start));
            System.out.println("bytes="+bytes.length);
            BloomFilter newBloomFilter = GuavaBloom.readFrom(bytes);
            System.out.println(newBloomFilter.mightContain("3377554633477"));
            System.out.println(newBloomFilter.mightContain("3377554633478"));
            newBloomFilter.put("3377554633478");
            System.out.println(newBloomFilter.mightContain("3377554633478"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        for (int i=0;i<500000;i++){
            String id= UUID.randomUUID().toString();
            guavaBloom.guavaBloomFilter.put(id);
        }
        System.out.println("插入50万条数据耗时："+(System.currentTimeMillis() - start));

        int inCount = 0,notIncount = 0;
        // Probes 20,000,000 random UUIDs that were almost surely never inserted, so inCount
        // approximates false positives; at the 0.0004 rate a full filter would give about 8,000,
        // and with roughly 500,000 of 1,200,000 expected insertions the count should be lower.
        for(int i=0;i<20000000;i++){
            String id = UUID.randomUUID().toString();
            boolean isContain = guavaBloom.guavaBloomFilter.mightContain(id);
            if (isContain) {
                inCount++;
            } else {
                notIncount++;
            }
        }
        System.out.println("inCount="+inCount+",notInCount="+notIncount);
    }
}
