/*
 * Declares an empty package-private class in package com with no members.
 */
package com;

class EmptyPlaceholder {}
