package publicsuffix;

import okhttp3.internal.Util;

import okhttp3.internal.platform.Platform;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.IDN;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Looks up registrable domains against a packed public suffix list that is loaded once from the
 * classpath and shared by every caller.
 */
public final class PublicSuffixList {
    /**
     * Label that replaces a domain label when looking for wildcard rules.
     */
    private static final byte[] WILDCARD_RULE = new byte[] { '*' };
    /**
     * Zero labels, so whichever rule did match has more labels and wins the comparison below.
     */
    private static final String[] EMPTY_RULES = new String[0];
    // Prevailing rule when no other rule matches.
    private static final String[] WILDCARD_RULES = new String[] { "*" };

    /**
     * Created eagerly, but the rule data is read only on the first lookup.
     */
    private static final PublicSuffixList INSTANCE = new PublicSuffixList();

    /**
     * Lets exactly one thread do the load; later callers wait on loadLatch instead.
     */
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);
    private final CountDownLatch loadLatch = new CountDownLatch(1);

    /**
     * Newline-separated rules, sorted so that they can be binary searched.
     * They are read from publicsuffixes.gz on first use.
     */
    private byte[] publicSuffixData;
    /**
     * Exception rules in the same newline-terminated, sorted layout, stored without their leading
     * '!'.
     */
    private byte[] exceptionRuleData;

    /**
     * Binary searches {@code list} for a rule that matches the labels of
     * {@code domain} starting at {@code domainLabelIndex}. Returns the rule, or
     * null if there is none.
     */
    private static String findRule(byte[] list, byte[][] domain, int domainLabelIndex) {
        // lo and hi are byte offsets into list, not line numbers.
        int lo = 0;
        int hi = list.length;
        while (lo < hi) {
            int start;
            // Walk back from the middle to the start of its line.
            for (start = (lo + hi) / 2; start > -1 && list[start] != '\n'; start--) {
            }
            start++;

            // Collect index of the end of the line.
            int offset = 1;
            int end;
            while (true) {
                end = start + offset;
                if (list[end] == '\n') {
                    break;
                }
                offset++;
            }
            // Length of the rule without its newline.
            int publicSuffixLength = end - start;

            int labelIndex = domainLabelIndex;
            int byteIndex = 0;
            int publicSuffixByteIndex = 0;
            // True once a label has been fully matched and a '.' is due next.
            boolean expectDot = false;
            int compareResult;
            while (true) {
                int domainByte;
                if (expectDot) {
                    domainByte = '.';
                    expectDot = false;
                } else {
                    // Bytes are compared unsigned, so the list must be sorted in unsigned byte
                    // order for UTF-8 labels to search correctly.
                    domainByte = domain[labelIndex][byteIndex] & 0xff;
                }

                // Compare the bytes.
                int publicSuffixByte = list[start + publicSuffixByteIndex] & 0xff;
                compareResult = domainByte - publicSuffixByte;
                if (compareResult != 0) {
                    break;
                }
                // Moved past a single byte.
                publicSuffixByteIndex++;
                byteIndex++;

                if (publicSuffixByteIndex == publicSuffixLength) {
                    // this was the last byte of the rule.
                    break;
                }

                if (domain[labelIndex].length != byteIndex) {
                    continue;
                }

                // Rule not exhausted but the domain is, so the domain sorts first; compareResult
                // stays 0 and the length check below decides.
                if (labelIndex == domain.length - 1) {
                    // this was the last label in the domain.
                    break;
                }
                labelIndex++;
                // -1 because the increment after comparing the '.' brings it to 0, the first byte
                // of the next label.
                byteIndex = -1;
                expectDot = true;
            }
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    lo = end + 1;
                    continue;
                }
                // Dots are not counted on the domain side. A zero count on both sides means the
                // rule covered the whole domain. For example, [bar, org] against "bar.org" leaves
                // 0 and 0.
                int publicSuffixRemaining = publicSuffixLength - publicSuffixByteIndex;
                int domainRemaining = domain[labelIndex].length - byteIndex;
                for (
                    int i = labelIndex + 1;
                    i < domain.length;
                    i++) {
                    domainRemaining += domain[i].length;
                }
                if (domainRemaining >= publicSuffixRemaining) {
                    // Equal remainders mean an exact match. A larger domain remainder means the
                    // domain sorts after this rule.
                    if (domainRemaining <= publicSuffixRemaining) {
                        return new String(list, start, publicSuffixLength, StandardCharsets.UTF_8);
                    }
                    lo = end + 1;
                    continue;
                }
            }
            // Domain sorts before this line; hi drops to the newline ending the previous line.
            hi = start - 1;
        }
        return null;
    }

    /**
     * Reads a length-prefixed block of suffix rules, then one of exception rules, from the gzipped
     * resource.
     */
    private void readRuleLists() throws IOException {
        // Read the resources.
        InputStream resource = PublicSuffixList.class.getResourceAsStream("publicsuffixes.gz");
        if (resource == null) {
            // The latch is not counted down here, and the arrays stay null.
            return;
        }
        BufferedSource bufferedSource = Okio.buffer(
            new GzipSource(Okio.source(resource)));

        // Read the data.
        byte[] publicSuffixListBytes;
        byte[] exceptionListBytes;
        try {
            int totalBytes = bufferedSource.readInt();
            publicSuffixListBytes = new byte[totalBytes];
            bufferedSource.readFully(publicSuffixListBytes);

            totalBytes = bufferedSource.readInt();
            exceptionListBytes = new byte[totalBytes];
            bufferedSource.readFully(exceptionListBytes);
        } finally {
            // Closed even when a length or block read fails.
            Util.closeQuietly(bufferedSource);
        }

        // Success. Save local references to the lists.
        synchronized (this) {
            this.publicSuffixData = publicSuffixListBytes;
            this.exceptionRuleData = exceptionListBytes;
        }

        // Released only after both arrays are set, so waiting threads see the loaded data.
        loadLatch.countDown();
    }

    /**
     * Returns {@code domain} cut down to its public suffix plus one more label,
     * or null if {@code domain} is itself a public suffix.
     */
    public final String getEffectiveTldPlusOne(String domain) {
        // Labels are matched in Unicode form. The result is still built from the caller's own
        // string, so both splits must yield the same label count.
        String[] domainBytes = IDN.toUnicode(domain).split("\\.");

        // The plain get skips the compare-and-set once loading has begun; only the thread that
        // wins the set reads the resource.
        if (!loadStarted.get() && loadStarted.compareAndSet(false, true)) {
            boolean interrupted = false;
            try {
                // An interrupted read is retried until it finishes, and the interrupt flag is
                // restored in the finally block.
                while (true) {
                    try {
                        readRuleLists();
                        break;
                    } catch (InterruptedIOException e) {
                        // Try again and restore the interrupt afterwards.
                        interrupted = true;
                    } catch (IOException e) {
                        // Continue without the lists.
                        Platform.get().log("Failed to read public suffix list", 5, e);

                        break;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                loadLatch.countDown();
            }
        } else {
            // Wait for another thread to read the lists.
            try {
                loadLatch.await();
            } catch (InterruptedException e) {
                // Keep the interrupt status; a failed load is reported below.
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            // Null here means the load failed or found no resource; the lookup cannot go on
            // without it.
            if (publicSuffixData == null) {
                throw new IllegalStateException(
                    "Unable to load publicsuffixes.gz resource from the classpath.");
            }
        }

        // Break apart the domain into UTF-8 labels; i.e. foo.bar.com turns into
        // [foo, bar, com].
        byte[][] domainLabels = new byte[domainBytes.length][];
        for (int i = 0; i < domainBytes.length; i++) {
            domainLabels[i] = domainBytes[i].getBytes(StandardCharsets.UTF_8);
        }

        String longestPublicSuffix = null;
        String matchingWildcardRule = null;
        String longestPublicSuffixException = null;

        // Look for an exact match, dropping labels from the left until one
        // matches. For example, foo.bar.org looks for "foo.bar.org", "bar.org"
        // and "org", in that order.
        for (int i = 0; i < domainLabels.length; i++) {
            String publicSuffix = findRule(publicSuffixData, domainLabels, i);
            if (publicSuffix != null) {
                longestPublicSuffix = publicSuffix;
                break;
            }
        }

        // Look for wildcard matches. This time the leftmost label in use is
        // replaced by '*'. For example, given the domain foo.bar.org, we look
        // for "*.bar.org" and then "*.org".
        if (domainLabels.length>1) {
            // Shallow copy, so putting '*' into it leaves domainLabels unchanged.
            byte[][] wildcardLabels = domainLabels.clone();
            // Stops before the last label, so a bare "*" is never searched. That case is covered
            // by WILDCARD_RULES.
            for (int labelIndex = 0; labelIndex < wildcardLabels.length - 1; labelIndex++) {
                // Earlier indexes also hold '*' by now, but each search starts at labelIndex, so
                // only this one is seen.
                wildcardLabels[labelIndex] = WILDCARD_RULE;
                String rule = findRule(publicSuffixData, wildcardLabels, labelIndex);
                if (rule != null) {
                    matchingWildcardRule = rule;
                    break;
                }
            }
        }

        // Exception rules are only looked for when a wildcard rule matched.
        if (matchingWildcardRule != null) {
            // Look for an exception by entirely removing labels from the left.
            // For example, "foo.bar.com" will check "foo.bar.com" then "bar.com".
            for (int labelIndex = 0; labelIndex < domainLabels.length - 1; labelIndex++) {
                String rule = findRule(exceptionRuleData, domainLabels, labelIndex);
                if (rule != null) {
                    longestPublicSuffixException = rule;
                    break;
                }
            }
        }

        // An exception rule wins; otherwise the rule with more labels is used,
        // and "*" when nothing matched.
        final String[] publicSuffix;
        if (longestPublicSuffixException != null) {
            publicSuffix = ("!" + longestPublicSuffixException).split("\\.");
        } else if (longestPublicSuffix == null && matchingWildcardRule == null) {
            publicSuffix = WILDCARD_RULES;
        } else {
            String[] publicSuffixLabels = longestPublicSuffix != null
                ? longestPublicSuffix.split("\\.")
                : EMPTY_RULES;
            String[] wildcardRuleLabels = matchingWildcardRule != null
                ? matchingWildcardRule.split("\\.")
                : EMPTY_RULES;

            // Pick the best rule (whichever has more labels).
            publicSuffix =
                publicSuffixLabels.length > wildcardRuleLabels.length ? publicSuffixLabels : wildcardRuleLabels;
        }

        // The domain is itself a public suffix, unless the rule is an exception.
        if (domainLabels.length == publicSuffix.length && publicSuffix[0].charAt(0) != '!') {
            return null;
        }

        int firstLabelOffset;
        // For example, foo.bar.org with rule "bar.org" gives 3 - (2 + 1) = 0, so the whole domain
        // is returned.
        if (publicSuffix[0].charAt(0) == '!') {
            // For exception rules the '!' label counts as the extra label, so
            // keep as many labels as the rule has.
            firstLabelOffset = domainLabels.length - publicSuffix.length;
        } else {
            // Consume the public suffix and one more label.
            firstLabelOffset = domainLabels.length - (publicSuffix.length + 1);
        }

        // Join the remaining labels (units of periods '.')
        StringBuilder result = new StringBuilder();
        String[] labels = domain.split("\\.");
        for (int i = firstLabelOffset; i < labels.length; i++) {
            result.append(labels[i]).append('.');
        }
        // Remove trailing period
        result.deleteCharAt(result.length() - 1);
        return result.toString();
    }

    public static PublicSuffixList getInstance() {
        return INSTANCE;
    }
}
