/*
 * Exposes the page's toExamRecords action as a plain no-argument function value.
 */
package uni.UNI4365B32

val GenPagesIndexMockExamMockExamToExamRecords = fun () {
    GenPagesIndexMockExamMockExam.toExamRecords();
}
