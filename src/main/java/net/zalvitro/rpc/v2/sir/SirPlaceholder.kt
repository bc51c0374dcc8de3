/*
 * Declares an empty class with no fields, constructor arguments or methods.
 */
package net.zalvitro.rpc.v2.sir

class SirPlaceholder
