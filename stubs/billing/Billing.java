/*
 * Stand-in for the purchase service behind MyActivity.buyDimond and buyGold (a billing service is
 * not rebuilt here). It always answers unpaid; only a test's own call to answerPaidForTest makes it
 * answer paid.
 */
package billing;

public class Billing {

	public interface Result {
		void onResult(boolean paid);
	}

	private static boolean answerPaid;

	public static void answerPaidForTest(boolean paid) {
		answerPaid = paid;
	}

	public static void pay(String item, Result result) {
		result.onResult(answerPaid);
	}
}
