import javax.swing.JFrame;

public class Driver {
    public static void main(String[] args) throws Exception {
        //Main class, runs the program.
        JFrame frame = new ExerciseFrame();
        // Makes the frame visible; the program keeps running after main returns.
        frame.show();
    }
}
