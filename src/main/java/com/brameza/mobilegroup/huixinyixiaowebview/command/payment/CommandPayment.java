/*
 * Marker interface with no members of its own that groups the payment commands under LocalCommand.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.payment;

import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalCommand;

public interface CommandPayment extends LocalCommand {
}
