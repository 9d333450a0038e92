package app.export;

import q3.a_2;

import v3.d_2;

/**
 * Extends a_2 with a visit callback taking a d_2 format.
 */
public interface ExportVisitor extends a_2 {
    void visit(d_2 format);
}
