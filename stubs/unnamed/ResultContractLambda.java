package unnamed;

// PLACEHOLDER (androidx)
public class ResultContractLambda {
}
