package unnamed;

// PLACEHOLDER (androidx)
public class ViewModelProducer {
}
