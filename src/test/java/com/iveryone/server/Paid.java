package com.iveryone.server;

/** Tests only: credits a wallet on the server stand-in, as a paid recharge would (billing itself answers unpaid). */
public final class Paid {

    private Paid() {
    }

    public static void credit(ServerState state, String uid, double amount) {
        synchronized (state) {
            state.user(uid).balance += amount;
            state.bill(uid, "", "充值", "recharge", "wallet", amount, "");
        }
    }
}
